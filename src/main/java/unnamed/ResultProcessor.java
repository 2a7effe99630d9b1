package unnamed;

import java.awt.Dialog;

/**
 * Takes what a modal dialog hands back to the window that opened it.
 */
interface ResultProcessor
{
    void processResult(Dialog source, Object result);
}
