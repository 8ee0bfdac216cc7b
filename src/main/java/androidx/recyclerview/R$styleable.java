package androidx.recyclerview;

public abstract class R$styleable {
    /**
     * Attribute ids for the RecyclerView styleable; the array order sets each attribute's index.
     */
    public static final int[] RecyclerView;

    static {
        RecyclerView = new int[]{16842948, 16842987, 16842993, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903216, 2130903266, 2130903279, 2130903285};
    }
}
