// Stand-in for the bot API's widgets: those the client shows.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public final class Widgets
{
	public static Widget get(int group, int child)
	{
		return new Widget(group, child);
	}

	public static boolean isVisible(Widget widget)
	{
		return widget != null && Static.getClient().visibleWidgets.contains(widget);
	}
}
