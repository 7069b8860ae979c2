package com.ralrefen.openlauncher.model;

import app.launcher.util.ItemState;

/**
 * An item in the hide-apps list with the state chosen for it. The state the item had on Home is
 * kept, so an item shown again goes back to it (into its folder, or visible).
 */
public class HideAppItem {
    private final Item item;
    private final ItemState.HomeItemState homeState;
    private ItemState.HomeItemState currentState;

    public HideAppItem(Item item) {
        this.item = item;
        // The stored state is an ordinal of HomeItemState. A value outside the enum throws, and
        // reordering the enum constants changes how stored states are read.
        this.homeState = ItemState.HomeItemState.values()[item.getState()];
        this.currentState = homeState;
    }

    public Item getItem() {
        return item;
    }

    public ItemState.HomeItemState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(ItemState.HomeItemState currentState) {
        this.currentState = currentState;
    }

    /**
     * Back to the state the item had on Home; an item that was already hidden becomes visible.
     */
    public void changeToVisible() {
        // An item that was Gone on Home becomes Visible. An item that was in a folder goes back
        // into its folder state.
        currentState = homeState == ItemState.HomeItemState.Gone ? ItemState.HomeItemState.Visible : homeState;
    }
}
