package com.example.module_coffee.bean;

/**
 * One chip of an option group: its label and whether it is selected.
 */
public class CoffeeOptionItem {

    private final String label;
    private boolean selected;

    public CoffeeOptionItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
