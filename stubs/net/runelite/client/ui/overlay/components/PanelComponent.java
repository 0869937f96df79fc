// Stand-in for the client's PanelComponent: the lines of a panel and its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
	public Rectangle border = new Rectangle();
	private final List<Object> children = new ArrayList<>();

	public void setBorder(Rectangle border)
	{
		this.border = border;
	}

	public List<Object> getChildren()
	{
		return children;
	}
}
