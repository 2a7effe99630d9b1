package unnamed;

/**
 * What NewCategoryDialog and RenameDialog hand back: the name typed.
 */
class CategoryName
{
    String name;

    public CategoryName(String name)
    {
        this.name = name;
    }
}
