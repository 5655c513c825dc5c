package com.quavira.kz_order_maker.Model;

/**
 * One sort option of the orders list; only one is selected at a time.
 */
public class SortItem {

    private String name;

    /**
     * The one-selected rule is kept by the caller, which clears every other item when one is
     * tapped.
     */
    private boolean selected;

    public SortItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
