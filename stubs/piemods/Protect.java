// Stand-in for piemods.Protect, an outside protection loader that no registry serves. initDcc()
// loads nothing.
package piemods;

public class Protect {
    private Protect() {
    }

    public static void initDcc() {
    }
}
