package com.quavira.kz_order_maker.Model.Alternatives;

/**
 * A product offered in place of an order item; selected is kept on the client only.
 */
public class AlternativeProductItem {

    private String id;

    private String name;

    private String image;

    /**
     * Starts false, so a freshly built item is unticked until setSelected marks it.
     */
    private boolean selected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
