// Bukkit API stand-in.
package org.bukkit;

public class Location {
	final double x, y, z;

	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double distance(Location o) { return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }

	/**
	 * Prints truncated x y z, unlike Bukkit's labelled field list.
	 */
	@Override
	public String toString() { return (int) x + " " + (int) y + " " + (int) z; }
}
