/*
 * Holds the mod's own folder, which preInit sets inside the config directory.
 */
package com.teltavel.plunderrummage.main;

import java.io.File;

public class CommonProxy
{
	private File directory;
	
	public File getDirectory()
	{
		return directory;
	}
	
	public void setDirectory(File directory)
	{
		this.directory = directory;
	}
}
