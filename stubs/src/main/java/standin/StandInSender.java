// Stand-in for a Bukkit server's host (see README): the console, which prints and keeps what it is sent.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();

    public StandInSender(String name) {
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
