/*
 * Builds and updates a six-line floating text display out of invisible, small, gravity-free armor
 * stands, and fills five of those lines with the top five entries of a points ranking.
 * createHologram first calls replaceHolo to remove the stands recorded in Holo, then spawns six
 * stands stacked 0.25 blocks apart and records them under the keys line1 to line6. refresh reads
 * Main.Ranking positions 1 to 5 and their scores from Main.Points, and rewrites the names of line2
 * to line6, while line1 keeps the title text. Calling refresh before createHologram changes
 * nothing, because it only touches stands already stored in Holo.
 */
package dalnorel.knockout.imports;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

import dalnorel.knockout.Main;

/**
 * Six-line hologram made of invisible armor stands, showing the top 5 ranking.
 */
public class Hologram {
		
	/**
	 * Key line1 to line6 to spawned stand; replaceHolo finds stands only through this map, so a
	 * stand whose entry is lost can no longer be removed by it.
	 */
	public static HashMap<String, ArmorStand> Holo= new HashMap<>();		
	public static HashMap<String, Location> Hololoc= new HashMap<>();

	/**
	 *Creates a Holo
	 * @param loc
	 * location of the hologram
	 * @param line1
	 * the name of the first line
	 * @param line2
	 * the name of the second line
	 * @param line3
	 * the name ofthe third line
	 */
	public static void createHologram(Location loc,String line1,String line2,String line3,String line4,String line5,String line6){
        //Remove old Holo
        replaceHolo();
        // The loc object passed in is shifted in place. Net offsets: +2.25 then -0.25 puts line1
        // at Y+2.0, and each later line sits 0.25 lower; for Y=64 the stands are at 66.0, 65.75,
        // 65.5, 65.25, 65.0 and 64.75.
        loc.setY(loc.getY()+2.25);
			World welt=loc.getWorld();
		//Spawning
        loc.setY(loc.getY()-0.25);
        //Erzeugt für line1
				ArmorStand stand = (ArmorStand) welt.spawnEntity(loc,EntityType.ARMOR_STAND);
				Holo.put("line1",stand);
				stand.setVisible(false);
				// Turns & codes into colour codes, so &e becomes yellow; the three spaces added on
				// each side become part of the shown name.
				line1 = ChatColor.translateAlternateColorCodes('&', line1);
				line1 = "   "+line1+"   ";
				stand.setCustomName(line1);
				stand.setCustomNameVisible(true);
				stand.setBasePlate(false);
				// Without gravity the stand stays at its spawn height instead of dropping to the
				// ground.
				stand.setGravity(false);
				stand.setSmall(true);
		//Erzeugt für line2
        loc.setY(loc.getY()-0.25);
				// The blocks for line2 to line6 repeat the line1 setup one step lower each;
				// refresh later replaces their text.
				ArmorStand stand2 = (ArmorStand) welt.spawnEntity(loc,EntityType.ARMOR_STAND);
				Holo.put("line2",stand2);
				stand2.setVisible(false);
				line2 = ChatColor.translateAlternateColorCodes('&', line2);
				line2 = "   "+line2+"   ";
				stand2.setCustomName(line2);
				stand2.setCustomNameVisible(true);
				stand2.setBasePlate(false);
				stand2.setGravity(false);
				stand2.setSmall(true);
		//Erzeugt für line3
        loc.setY(loc.getY()-0.25);
				ArmorStand stand3 = (ArmorStand) welt.spawnEntity(loc,EntityType.ARMOR_STAND);
				Holo.put("line3",stand3);
				stand3.setVisible(false);
				line3 = ChatColor.translateAlternateColorCodes('&', line3);
				line3 = "   "+line3+"   ";
				stand3.setCustomName(line3);
				stand3.setCustomNameVisible(true);
				stand3.setBasePlate(false);
				stand3.setGravity(false);
				stand3.setSmall(true);
		//Erzeugt für line4
        loc.setY(loc.getY()-0.25);
				ArmorStand stand4 = (ArmorStand) welt.spawnEntity(loc,EntityType.ARMOR_STAND);
				Holo.put("line4",stand4);
				stand4.setVisible(false);
				line4 = ChatColor.translateAlternateColorCodes('&', line4);
				line4 = "   "+line4+"   ";
				stand4.setCustomName(line4);
				stand4.setCustomNameVisible(true);
				stand4.setBasePlate(false);
				stand4.setGravity(false);
				stand4.setSmall(true);
		//Erzeugt für line5
        loc.setY(loc.getY()-0.25);
				ArmorStand stand5 = (ArmorStand) welt.spawnEntity(loc,EntityType.ARMOR_STAND);
				Holo.put("line5",stand5);
				stand5.setVisible(false);
				line5 = ChatColor.translateAlternateColorCodes('&', line5);
				line5 = "   "+line5+"   ";
				stand5.setCustomName(line5);
				stand5.setCustomNameVisible(true);
				stand5.setBasePlate(false);
				stand5.setGravity(false);
				stand5.setSmall(true);
		//Erzeugt für line6
        loc.setY(loc.getY()-0.25);
				ArmorStand stand6 = (ArmorStand) welt.spawnEntity(loc,EntityType.ARMOR_STAND);
				Holo.put("line6",stand6);
				stand6.setVisible(false);
				line6 = ChatColor.translateAlternateColorCodes('&', line6);
				line6 = "   "+line6+"   ";
				stand6.setCustomName(line6);
				stand6.setCustomNameVisible(true);
				stand6.setBasePlate(false);
				stand6.setGravity(false);
				stand6.setSmall(true);
        // Brings the caller's Location back to its starting Y: 2.25 - 6 × 0.25 - 0.75 = 0.
        loc.setY(loc.getY()-0.75);
	}

	/**
	 * Checks each key on its own, so a map holding only some lines is handled, and an empty map
	 * does nothing; each stand is removed from the world and then dropped from the map.
	 */
	public static void replaceHolo(){
        if(Holo.get("line1") != null) {
            ArmorStand stand = Holo.get("line1");
            stand.remove();
            Holo.remove("line1");
        }
        if(Holo.get("line2") != null) {
            ArmorStand stand = Holo.get("line2");
            stand.remove();
            Holo.remove("line2");
        }
        if(Holo.get("line3") != null) {
            ArmorStand stand = Holo.get("line3");
            stand.remove();
            Holo.remove("line3");
        }
        if(Holo.get("line4") != null) {
            ArmorStand stand = Holo.get("line4");
            stand.remove();
            Holo.remove("line4");
        }
        if(Holo.get("line5") != null) {
            ArmorStand stand = Holo.get("line5");
            stand.remove();
            Holo.remove("line5");
        }
        if(Holo.get("line6") != null) {
            ArmorStand stand = Holo.get("line6");
            stand.remove();
            Holo.remove("line6");
        }
    }
	public static void refresh() {
        // Ranking is read by positions 1 to 5; an empty position keeps the placeholder "-" with 0
        // points.
        String uuid1 = Main.Ranking.get(1);
        String uuid2 = Main.Ranking.get(2);
        String uuid3 = Main.Ranking.get(3);
        String uuid4 = Main.Ranking.get(4);
        String uuid5 = Main.Ranking.get(5);
        String name1 = "-";
        String name2 = "-";
        String name3 = "-";
        String name4 = "-";
        String name5 = "-";
        int points1 = 0;
        int points2 = 0;
        int points3 = 0;
        int points4 = 0;
        int points5 = 0;
        if (uuid1!=null) {
            UUID id1 = UUID.fromString(uuid1);
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(id1);
            name1 = offlinePlayer.getName();
            // Points.get returns an Integer that is unboxed here, so a ranked UUID with no entry
            // in Points throws a NullPointerException; an invalid UUID string already throws in
            // UUID.fromString.
            points1 = Main.Points.get(uuid1);
        }
        if (uuid2!=null) {
            UUID id2 = UUID.fromString(uuid2);
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(id2);
            name2 = offlinePlayer.getName();
            points2 = Main.Points.get(uuid2);
        }
        if (uuid3!=null) {
            UUID id3 = UUID.fromString(uuid3);
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(id3);
            name3 = offlinePlayer.getName();
            points3 = Main.Points.get(uuid3);
        }
        if (uuid4!=null) {
            UUID id4 = UUID.fromString(uuid4);
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(id4);
            name4 = offlinePlayer.getName();
            points4 = Main.Points.get(uuid4);
        }
        if (uuid5!=null) {
            UUID id5 = UUID.fromString(uuid5);
            OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(id5);
            name5 = offlinePlayer.getName();
            points5 = Main.Points.get(uuid5);
        }
        //Line2:
        if(Holo.get("line2") != null) {
            ArmorStand stand = Holo.get("line2");
            // Ranking position 1 is shown on line2, one line below the title; a name N with 12
            // points reads "#1 N: 12" with a yellow rank and score and an aqua name. The padding
            // spaces from createHologram are not added back here.
            stand.setCustomName(Farben.gelb+"#1 "+Farben.aqua+name1+": "+Farben.gelb+points1);
        }
        //Line3:
        if(Holo.get("line3") != null) {
            ArmorStand stand = Holo.get("line3");
            stand.setCustomName(Farben.gelb+"#2 "+Farben.aqua+name2+": "+Farben.gelb+points2);
        }
        //Line4:
        if(Holo.get("line4") != null) {
            ArmorStand stand = Holo.get("line4");
            stand.setCustomName(Farben.gelb+"#3 "+Farben.aqua+name3+": "+Farben.gelb+points3);
        }
        //Line5:
        if(Holo.get("line5") != null) {
            ArmorStand stand = Holo.get("line5");
            stand.setCustomName(Farben.gelb+"#4 "+Farben.aqua+name4+": "+Farben.gelb+points4);
        }
        //Line6:
        if(Holo.get("line6") != null) {
            ArmorStand stand = Holo.get("line6");
            stand.setCustomName(Farben.gelb+"#5 "+Farben.aqua+name5+": "+Farben.gelb+points5);
        }
    }
}
