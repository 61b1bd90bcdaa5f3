/*
 * Owns the plugin's YAML files. Each file has a File field and a FileConfiguration field, a set-up
 * method that creates folders and copies a bundled default only when the file is missing, and
 * getter, save and reload methods. setup must run first because it stores the plugin that every
 * path and resource lookup uses. Save failures are only reported to the console through
 * noseguardo, never rethrown.
 */
package com.miritia.servermanager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class ArchivosManager {
	
	/**
	 * Set only by setup; every other method dereferences it, so none may be called earlier.
	 */
	Plugin p;
	
	public void setup(Plugin p) {
		this.p = p;
		if (!p.getDataFolder().exists()) {p.getDataFolder().mkdir();}
				
		// Loaded first because configFileUp saves at once, and a failed save calls noseguardo,
		// which reads the language file.
		languageFileUp();	//language
		configFileUp(); 	//config
		titleFileUp();		//title
		// scoreFileup and dataFileUp are not called here, so getScoreF and getData return null
		// until those run.
		spawnFileUp();		//spawn

	}
	
	
	
	//copia el recurso "jar" del plugin al archivo indicado
	public void copyDefaultsC(File file, String jar) {
        try {
        	// The output stream is opened before the resource is read, so the target file is
        	// created or truncated first; an IOException is only printed, leaving whatever was
        	// already written.
        	try(OutputStream out = new FileOutputStream(file)){
				try(InputStream in = p.getResource(jar))
					{IOUtils.copy(in, out);}
        	}
        }catch(IOException x) {x.printStackTrace();}
	}
    
    
    //config.yml
	FileConfiguration config;
	File cfile;
	
	public void configFileUp() {
		config = p.getConfig();
		// With copyDefaults on, the save below adds keys from the bundled config.yml that the disk
		// copy lacks, so config.yml is rewritten on every setup.
		config.options().copyDefaults(true);
		cfile = new File(p.getDataFolder(), "config.yml");
		saveConfig();
	}
	
	public FileConfiguration getConfig() {return config;}
	public void saveConfig() {
		try {config.save(cfile);}
		catch (IOException e) {noseguardo("config.yml");}
	}
	/**
	 * Replaces the object instead of refreshing it, so a caller still holding the old
	 * FileConfiguration keeps stale values.
	 */
	public void reloadConfig() {config = YamlConfiguration.loadConfiguration(cfile);}

	
	//scoreboard.yml
	FileConfiguration score;
	File sfile;

	public void scoreFileup() {	
		sfile = new File(p.getDataFolder(),"scoreboard.yml");
		// An existing file is never overwritten, so edits survive restarts.
		if (!sfile.exists()){copyDefaultsC(sfile,"scoreboard.yml");}
		score = YamlConfiguration.loadConfiguration(sfile);
		}
	
	public FileConfiguration getScoreF() {return score;}
	public void saveScoreF() {
		try {score.save(sfile);}
		catch (IOException e) {
        noseguardo("scoreboard.yml"); }	
		}
	public void reloadScoreF() {score = YamlConfiguration.loadConfiguration(sfile);}
	
	
	//data.yml
	FileConfiguration data;
	File dfolder;
	File dfile;
	
	public void dataFileUp() {
		dfolder = new File(p.getDataFolder(), "data");
		dfile = new File(dfolder, "data.yml");
		
		if (!dfolder.exists()){dfolder.mkdir();}
		if (!dfile.exists()){copyDefaultsC(dfile,"data.yml");}
		data = YamlConfiguration.loadConfiguration(dfile);		
	}
	
	public FileConfiguration getData() {return data;}
	public void saveData() {
		try {data.save(dfile);}
		catch (IOException e) {noseguardo("data.yml");}
		}
	public void reloadData() {data = YamlConfiguration.loadConfiguration(dfile);}
	
	
	//spawn.yml
	FileConfiguration spawn;
	File spfile;
	
	public void spawnFileUp() {
		// Reassigns the same dfolder field that dataFileUp uses; both point at the data subfolder.
		dfolder = new File(p.getDataFolder(), "data");
		spfile = new File(dfolder, "spawn.yml");
		
		if (!dfolder.exists()){dfolder.mkdir();}
		if (!spfile.exists()){copyDefaultsC(spfile,"spawn.yml");}
		spawn = YamlConfiguration.loadConfiguration(spfile);		
	}
	
	public FileConfiguration getSpawn() {return spawn;}
	public void saveSpawn() {
		try {spawn.save(spfile);}
		catch (IOException e) {noseguardo("spawn.yml");}
		}
	public void reloadSpawn() {spawn = YamlConfiguration.loadConfiguration(spfile);}
	
	//title.yml
	FileConfiguration title;
	File tfile;

	public void titleFileUp() {	
		tfile = new File(p.getDataFolder(), "title.yml");
		if (!tfile.exists()){copyDefaultsC(tfile,"title.yml");}
		title = YamlConfiguration.loadConfiguration(tfile);
		}
	
	public FileConfiguration getTitleM() {return title;}
	public void saveTitleM() {
		try {title.save(tfile);}
		catch (IOException e) {
        noseguardo("title.yml");}
		}
	public void reloadTitleM() {title = YamlConfiguration.loadConfiguration(tfile);}
	
	
	//language/language.yml (opciones de idiomas)
	
	FileConfiguration language;
	File lfolder;
	File lfile;
	File esfile;

	public void languageFileUp() {
		lfolder = new File(p.getDataFolder(), "language");
		lfile = new File(lfolder, "language.yml");
		esfile = new File(lfolder, "es.yml");
		if (!lfolder.exists()){lfolder.mkdir();}
		// es.yml is copied only when language.yml is missing; if language.yml exists, a deleted
		// es.yml is not restored.
		if (!lfile.exists()){
			copyDefaultsC(lfile,"language.yml");
			
			copyDefaultsC(esfile,"es.yml");
			}
		language = YamlConfiguration.loadConfiguration(lfile);		
	}
	
	public FileConfiguration getLanguage() {return language;}
	public void saveLanguage() {
		try {language.save(lfile);}
		catch (IOException e) {noseguardo("language.yml");}
		}
	public void reloadLanguage() {language = YamlConfiguration.loadConfiguration(lfile);}
	
	
	//fin de los archivos
	
	
	public PluginDescriptionFile getDesc() {return p.getDescription();}
	
	
	//mensaje de error
	public void noseguardo(String archivo) {
		
		// Builds the console line as the Info tag, then the ServerManager prefix, then the colored
		// ErrorSavingConfig text with the file name and "!" appended, so a failed save of
		// spawn.yml ends in "spawn.yml!".
		Bukkit.getServer().getConsoleSender().sendMessage(Utils.infoprefix2(Utils.smprefix(Utils.color(getLanguage().getString("ErrorSavingConfig") + archivo +"!"))));
		
	}
}
