/*
 * Holds shared chat colour constants and a chat prefix built from them, which Hologram and Items
 * concatenate into their texts.
 */
package dalnorel.knockout.imports;

import org.bukkit.ChatColor;

public class Farben {

    //chatfarben
    public static ChatColor aqua = ChatColor.AQUA;
    public static ChatColor grau = ChatColor.GRAY;
    public static ChatColor gelb = ChatColor.YELLOW;
    public static ChatColor grün = ChatColor.GREEN;
    public static ChatColor rot = ChatColor.RED;
    public static ChatColor dunkel_grün = ChatColor.DARK_GREEN;
    public static ChatColor dunkel_rot = ChatColor.DARK_RED;
    public static ChatColor blau = ChatColor.BLUE;
    public static ChatColor dunkel_blau = ChatColor.DARK_BLUE;
    public static ChatColor orange = ChatColor.GOLD;
    public static ChatColor schwarz = ChatColor.BLACK;
    public static ChatColor weiss = ChatColor.WHITE;
    /**
     * dick is a formatting code (bold), not a colour; in chat a later colour code ends it.
     */
    public static ChatColor dick = ChatColor.BOLD;

    //prefix chat
    public static String prefix = grau + "[" + gelb + "MSG Changer"
            + grau + "] ";

}
