// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.material;

import org.bukkit.Material;

/**
 * The data of a block beside its type; the stand-in needs none but a sign's.
 */
public class MaterialData {
	public MaterialData(Material type) {
	}
}
