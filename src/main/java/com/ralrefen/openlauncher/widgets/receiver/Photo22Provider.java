package com.ralrefen.openlauncher.widgets.receiver;

/**
 * The 2x2 photo widget: it is updated and deleted as the 1x1 one is.
 */
public class Photo22Provider extends Photo11Provider {
}
