/*
 * Runs the plugin's commands end to end through ConsoleServer, typing lines as its one player, or
 * without a slash as a plain sender, and checking captured console text or the held item's meta
 * string. Each test gets a new server with a fresh player and plugin over the temporary folder;
 * calling start again reloads config.yml or empties the inventory. The op, perm and give lines
 * only set state.
 */
package me.peldeza.EnchantBooks;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ConsoleServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnchantBooksTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ConsoleServer server;

	@Before
	public void start() throws Exception
	{
		server = new ConsoleServer(folder.getRoot());
	}

	/**
	 * Redirects System.out to a buffer while the lines run, since every sender's message is
	 * printed there, then restores it and returns the text.
	 */
	private String type(String... lines)
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		for(String line : lines)
		{
			server.type(line);
		}
		System.setOut(stdout);
		return out.toString();
	}

	private String hand()
	{
		// Slot 0's meta in ItemMeta.toString form, such as " name null enchants {ARROW_DAMAGE=5}
		// stored {}".
		return server.player.getItemInHand().getItemMeta().toString();
	}

	@Test
	public void enablingWritesTheConfigAndReadsBothKeys() throws Exception
	{
		Path config = folder.getRoot().toPath().resolve("EnchantBooks/config.yml");
		assertEquals("op-override: true\nop-requires-book: false\n", new String(Files.readAllBytes(config)));
		// The default is copied only when missing, so each restart reads this one-key file.
		Files.write(config, "op-override: false".getBytes());
		start();
		assertTrue(type("op", "/setname x").contains("Not enough permissions"));
		Files.write(config, "op-requires-book: true".getBytes());
		start();
		assertTrue(type("op", "give BOW", "/bookenchant Power 1").contains("No book found!"));
	}

	@Test
	public void setName()
	{
		assertTrue(type("op", "/setname x").contains("hold an item"));
		assertEquals("", type("give BOW", "/setname &cFire Sword"));
		assertTrue(hand().contains("\u00A7cFire Sword"));
		assertTrue(type("/setname").contains("Check Args!"));
		// No slash, so the sender is a plain CommandSender, not the player.
		assertTrue(type("setname x").contains("You must be a player to use this command!"));
	}

	@Test
	public void operatorEnchantsWithoutBook()
	{
		assertTrue(type("op", "give BOW", "/bookenchant sHARPness 10").contains("Enchanted with DAMAGE_ALL at level 10"));
		assertTrue(hand().contains("{DAMAGE_ALL=10}"));
	}

	@Test
	public void playerPaysOneMatchingBook() throws Exception
	{
		// The AIR stack fills slot 0, so the hand counts as empty though a matching book sits in
		// slot 1.
		assertTrue(type("perm enchantedbooks.addenchant", "give AIR", "give ENCHANTED_BOOK 16 5", "/bookenchant 16 5").contains("hold an item"));
		start();
		assertTrue(type("perm enchantedbooks.addenchant", "give BOW", "give ENCHANTED_BOOK 16 4", "/bookenchant Sharpness 5").contains("No book found!"));
		// Bow in slot 0, level-4 book in slot 1, these books in slots 2 and 3; enchanting uses
		// one, so the repeat below still finds the other.
		type("give ENCHANTED_BOOK 16 5", "give ENCHANTED_BOOK 16 5", "/bookenchant 16 5");
		assertTrue(hand().contains("{DAMAGE_ALL=5}"));
		assertTrue(type("/bookenchant 16 5").contains("Enchanted with DAMAGE_ALL at level 5"));
	}

	@Test
	public void bookEnchantRejectsBadArguments()
	{
		assertTrue(type("op", "give BOW", "/bookenchant Sharp 1").contains("51 = Infinity"));
		assertTrue(type("/bookenchant Power x").contains("Integer expected! `x` given!"));
		assertTrue(type("/bookenchant Power").contains("/bookenchant <enchantment name> <strength>"));
	}

	@Test
	public void clearEnchants()
	{
		assertTrue(type("op", "/clearenchants").contains("hold an item"));
		assertTrue(type("give BOW", "/bookenchant Power 5", "/clearenchants").contains("Enchantments Cleared"));
		assertTrue(hand().contains("enchants {}"));
	}

	@Test
	public void removeName()
	{
		assertTrue(type("op", "/removename").contains("hold an item"));
		type("give BOW", "/setname Bow", "/bookenchant Power 5", "/removename");
		assertEquals(" name null enchants {ARROW_DAMAGE=5} stored {}", hand());
	}

	@Test
	public void resetItem()
	{
		assertTrue(type("op", "/resetitem").contains("hold an item"));
		type("give BOW", "/setname Bow", "/bookenchant Power 5", "/resetitem");
		assertEquals(" name null enchants {} stored {}", hand());
	}

	@Test
	public void playerWithoutNodeIsRefused()
	{
		assertTrue(type("/bookenchant Power 1").contains("Not enough permissions"));
	}
}
