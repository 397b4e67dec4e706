// Stand-in for the item data of a Minecraft server, which no registry serves.
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInItemMeta implements ItemMeta {
	private String name;
	private List<String> lore = new ArrayList<String>();
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public void setDisplayName(String name) {
		this.name = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The level is stored even outside the enchantment's range, and true comes back every
		// time; Bukkit refuses such levels unless told to ignore the restriction, and returns
		// whether the meta changed.
		enchants.put(ench, level);
		return true;
	}

	@Override
	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	@Override
	public void addItemFlags(ItemFlag... neu) {
		for (ItemFlag f : neu) {
			flags.add(f);
		}
	}

	@Override
	public StandInItemMeta clone() {
		StandInItemMeta c = new StandInItemMeta();
		c.name = name;
		c.lore = new ArrayList<String>(lore);
		c.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
		c.flags = EnumSet.copyOf(flags);
		return c;
	}
}
