// Stand-in for Bukkit's PlayerInventory; slot 0 is the hand.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory
{
	private final ItemStack[] slots = new ItemStack[36];

	public void setItem(int slot, ItemStack item)
	{
		slots[slot] = item;
	}

	public ItemStack[] getContents()
	{
		return slots.clone();
	}

	public HashMap<Integer, ItemStack> all(Material material)
	{
		HashMap<Integer, ItemStack> found = new HashMap<>();
		for(int slot = 0; slot < slots.length; slot++)
		{
			if(slots[slot] != null && slots[slot].getType() == material)
			{
				found.put(slot, slots[slot]);
			}
		}
		return found;
	}

	/**
	 * Matches only the same object, as this ItemStack has no equals; Bukkit compares type, meta
	 * and amount.
	 */
	public boolean contains(ItemStack item)
	{
		return Arrays.asList(slots).contains(item);
	}

	public void removeItem(ItemStack item)
	{
		int left = item.getAmount();
		for(int slot = 0; slot < slots.length; slot++)
		{
			for(; left > 0 && item.isSimilar(slots[slot]); left--)
			{
				slots[slot].setAmount(slots[slot].getAmount() - 1);
				if(slots[slot].getAmount() == 0)
				{
					slots[slot] = null;
				}
			}
		}
	}
}
