// Stand-in for a Bukkit server's host (see README): the one online player, typed for at the console.
package standin;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class StandInPlayer extends StandInSender implements Player {
    private Inventory openInventory;

    public StandInPlayer(String name) {
        super(name);
    }

    @Override
    public void openInventory(Inventory inventory) {
        // Closing here fires no InventoryCloseEvent, unlike in Bukkit.
        closeInventory();
        inventory.getViewers().add(this);
        this.openInventory = inventory;
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            openInventory.getViewers().remove(this);
        }
        this.openInventory = null;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
