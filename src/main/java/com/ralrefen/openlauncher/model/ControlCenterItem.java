package com.ralrefen.openlauncher.model;

/**
 * One control-center tile as stored: its fixed id (which names the tile), its position in the
 * list, its status (1 shown, 0 hidden) and its name.
 */
public class ControlCenterItem {
    private final int id;
    private final int position;
    private final int status;
    private final String name;

    /**
     * Every argument except the name is an int, so passing them in the wrong order still compiles
     * and stores wrong values silently.
     */
    public ControlCenterItem(int id, int position, int status, String name) {
        this.id = id;
        this.position = position;
        this.status = status;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
