// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit;

public interface World {

	String getName();
}
