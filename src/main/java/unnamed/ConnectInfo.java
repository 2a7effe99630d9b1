package unnamed;

/**
 * What ConnectDialog and RenameDialog hand back: the name typed, and a password.
 */
class ConnectInfo
{
    String username;
    String password;

    public ConnectInfo(String username, String password)
    {
        this.username = username;
        this.password = password;
    }
}
