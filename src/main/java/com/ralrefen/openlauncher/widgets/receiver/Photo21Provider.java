package com.ralrefen.openlauncher.widgets.receiver;

/**
 * The 2x1 photo widget: it is updated and deleted as the 1x1 one is.
 */
public class Photo21Provider extends Photo11Provider {
}
