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
        this.openInventory = inventory;
    }

    @Override
    public void closeInventory() {
        this.openInventory = null;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
