/*
 * Builds the plugin's fixed item stacks once, when the class is first loaded: a position-setting
 * tool, a sign-change tool, a knockback stick and a leave item whose material and name come from
 * Main's settings maps. getItem and getStick add an enchantment with its tooltip hidden when glow
 * is true, so the item shines without showing enchantment text. getStick sets no lore, and
 * getLeaveItem adds neither lore nor glow.
 */
package dalnorel.knockout.imports;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import dalnorel.knockout.Main;

public class Items {
    public static ItemStack pos = getItem(Material.WOOD_SPADE, 1, 0, Farben.grau+"Position Set", Arrays.asList(Farben.gelb+"Set Pos 1 with Left click", "", Farben.gelb+"Set Pos 2 with Right click"), true);
    public static ItemStack redstone = getItem(Material.REDSTONE, 1, 0, Farben.grau+"Sign Change", Arrays.asList(Farben.gelb+"Old Sign with Left click", "", Farben.gelb+"New Sign with Right click"), true);
    public static ItemStack stick = getStick(Material.STICK, 1, 0, Farben.grau+"Knockback Stick", true);
    /**
     * Built in the static initializer, so Main.einstellungenI and einstellungenS must already hold
     * LeaveID and LeaveName when any Items field is first used.
     */
    public static ItemStack leave = getLeaveItem(Material.getMaterial(Main.einstellungenI.get("LeaveID")), Main.einstellungenS.get("LeaveName"));

    private static ItemStack getItem(Material material, int amount, int data, String name, List<String> lore, boolean glow) {
        // data becomes the item's short data value; 0 gives the plain variant of the material.
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta itemMeta = item.getItemMeta();
        if(glow) {
            // Unbreaking 1 serves only to add the glint; true allows levels beyond the normal
            // limit, and HIDE_ENCHANTS drops the tooltip line.
            itemMeta.addEnchant(Enchantment.DURABILITY, 1, true);
            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        if(name != null)
            itemMeta.setDisplayName(name);
        if(lore != null)
            itemMeta.setLore(lore);
        item.setItemMeta(itemMeta);
        return item;
    }
    private static ItemStack getStick(Material material, int amount, int data, String name, boolean glow) {
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta itemMeta = item.getItemMeta();
        if(glow) {
            // Unlike in getItem, this glow is Knockback 2, so the same enchantment also gives the
            // stick its knockback on hit.
            itemMeta.addEnchant(Enchantment.KNOCKBACK, 2, true);
            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        if(name != null)
            itemMeta.setDisplayName(name);
        item.setItemMeta(itemMeta);
        return item;
    }

    private static ItemStack getLeaveItem(Material material, String name) {
        // Amount is fixed at 1; a null name leaves the material's default name.
        ItemStack item = new ItemStack(material, 1);
        ItemMeta itemMeta = item.getItemMeta();
        if(name != null)
            itemMeta.setDisplayName(name);
        item.setItemMeta(itemMeta);
        return item;
    }
}
