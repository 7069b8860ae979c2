package util;

/**
 * The home-item constants under the name the widget chooser uses: ItemDefinitions.ItemState is
 * Definitions.ItemState.
 */
public class ItemDefinitions extends Definitions {
}
