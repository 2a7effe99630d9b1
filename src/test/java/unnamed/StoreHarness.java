package unnamed;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.List;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Starts the real program on a temporary copy of the shipped store folder, the way the README's
 * start command does, and drives its frame with AWT 1.0 events aimed at its own components.
 */
class StoreHarness
{
    static store open(Path dir) throws IOException
    {
        try (Stream<Path> files = Files.list(Paths.get("shop")))
        {
            for (Path file : (Iterable<Path>) files::iterator)
                if (!Files.exists(dir.resolve(file.getFileName()))) copy(file, dir.resolve(file.getFileName()));
        }
        String classPath = System.getProperty("java.class.path");
        System.setProperty("java.class.path", dir.toAbsolutePath() + File.pathSeparator + classPath);
        try
        {
            store.main(new String[0]);
        }
        finally
        {
            System.setProperty("java.class.path", classPath);
        }
        for (Frame frame : Frame.getFrames())
            if (frame instanceof store && frame.isShowing()) return (store) frame;
        throw new AssertionError("no store window");
    }

    private static void copy(Path from, Path to) throws IOException
    {
        Files.copy(from, to);
        if (Files.isDirectory(from))
            try (Stream<Path> files = Files.list(from))
            {
                for (Path file : (Iterable<Path>) files::iterator) copy(file, to.resolve(file.getFileName()));
            }
    }

    static void close(store frame)
    {
        for (Window window : Window.getWindows()) window.dispose();
    }

    static <T extends Component> java.util.List<T> all(Container root, Class<T> type)
    {
        java.util.List<T> found = new ArrayList<>();
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(all((Container) c, type));
        }
        return found;
    }

    /** The component placed n after the label with this text, in the label's own panel. */
    static Component after(Container root, String label, int n)
    {
        for (java.awt.Label l : all(root, java.awt.Label.class))
            if (l.getText().equals(label))
            {
                java.util.List<Component> row = java.util.Arrays.asList(l.getParent().getComponents());
                return row.get(row.indexOf(l) + n);
            }
        throw new AssertionError("no label " + label);
    }

    /** The first button with this label on the page now shown. */
    static Button button(Container root, String label)
    {
        for (Button b : all(root, Button.class))
            if (b.getLabel().trim().equals(label) && b.isShowing()) return b;
        throw new AssertionError("no button " + label);
    }

    static Choice choice(Container root, String item)
    {
        for (Choice c : all(root, Choice.class))
            for (int n = 0; n < c.getItemCount(); n++)
                if (c.getItem(n).equals(item)) return c;
        throw new AssertionError("no choice with " + item);
    }

    static List list(Container root, String item)
    {
        for (List l : all(root, List.class))
            for (String s : l.getItems())
                if (s.equals(item)) return l;
        throw new AssertionError("no list with " + item);
    }

    /** Runs a user's action on the event thread, as AWT delivers it, and waits for it. */
    static void onEdt(Runnable action)
    {
        try
        {
            java.awt.EventQueue.invokeAndWait(action);
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new AssertionError(e.getCause());
        }
        catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
    }

    static void post(java.awt.MenuItem item)
    {
        onEdt(() -> item.postEvent(new Event(item, Event.ACTION_EVENT, item.getLabel())));
    }

    static void post(Component target, int id, Object arg)
    {
        onEdt(() -> target.postEvent(new Event(target, id, arg)));
    }

    static void click(Container root, String label)
    {
        Button b = button(root, label);
        post(b, Event.ACTION_EVENT, b.getLabel());
    }

    static void choose(Choice c, String item)
    {
        onEdt(() -> c.select(item));
        post(c, Event.ACTION_EVENT, item);
    }

    static void select(List l, int index)
    {
        onEdt(() -> l.select(index));
        post(l, Event.LIST_SELECT, index);
    }

    /** Types text into a field the way a user does: the text, then the key's release. */
    static void type(Component field, String text)
    {
        onEdt(() -> {
            ((java.awt.TextComponent) field).setText(text);
            field.postEvent(new Event(field, 0L, Event.KEY_RELEASE, 0, 0, 'x', 0));
        });
    }

    /** Does what opens a file dialog, while a user accepts it with this file (null: as it stands). */
    static void picking(Path file, Runnable opener)
    {
        Thread user = answer(java.awt.FileDialog.class, d -> {
            java.awt.FileDialog dialog = (java.awt.FileDialog) d;
            if (file != null)
            {
                dialog.setDirectory(file.getParent().toString() + File.separator);
                dialog.setFile(file.getFileName().toString());
            }
            dialog.setVisible(false);
        });
        opener.run();
        try { user.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    static void clickAndPick(Container root, String label, Path file)
    {
        picking(file, () -> click(root, label));
    }

    /** Does what opens a modal dialog, while a user answers it by pressing one of its buttons. */
    static void answering(Class<? extends Dialog> type, String text, String button, Runnable opener)
    {
        Thread user = answer(type, d -> {
            if (text != null) all(d, java.awt.TextField.class).get(0).setText(text);
            Button b = null;
            for (Button each : all(d, Button.class)) if (each.getLabel().equals(button)) b = each;
            post(b, Event.ACTION_EVENT, button);
        });
        opener.run();
        try { user.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    /** Answers the next modal dialog of this type from another thread, as a user would. */
    static Thread answer(Class<? extends Dialog> type, Consumer<Dialog> user)
    {
        Thread t = new Thread(() -> {
            for (int tries = 0; tries < 200; tries++)
            {
                for (Window w : Window.getWindows())
                    if (type.isInstance(w) && w.isShowing())
                    {
                        user.accept((Dialog) w);
                        return;
                    }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        t.start();
        return t;
    }

    static String read(Path file) throws IOException
    {
        return new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
    }
}
