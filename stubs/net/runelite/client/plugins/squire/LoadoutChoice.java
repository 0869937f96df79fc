// Stand-in for the framework's loadout setting: the setup chosen in a config, if any.
package net.runelite.client.plugins.squire;

public class LoadoutChoice
{
	private final Object setup;

	public LoadoutChoice(Object setup)
	{
		this.setup = setup;
	}

	/** The chosen setup when it is of that type, else null. */
	public <T> T selected(Class<T> type)
	{
		return type.isInstance(setup) ? type.cast(setup) : null;
	}
}
