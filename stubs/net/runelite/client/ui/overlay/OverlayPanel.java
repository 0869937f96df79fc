// Stand-in for the client's OverlayPanel: an overlay whose panel is filled anew and drawn each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
	protected final PanelComponent panelComponent = new PanelComponent();
	private OverlayPosition position;

	public PanelComponent getPanelComponent()
	{
		return panelComponent;
	}

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	/** Draws each child's text on a line of its own, then empties the panel for the next frame. */
	public Dimension render(Graphics2D graphics)
	{
		int lineHeight = graphics.getFontMetrics().getHeight();
		int width = 0;
		int y = panelComponent.border.y;
		for (Object child : panelComponent.getChildren())
		{
			y += lineHeight;
			graphics.drawString(child.toString(), panelComponent.border.x, y);
			width = Math.max(width, graphics.getFontMetrics().stringWidth(child.toString()));
		}
		panelComponent.getChildren().clear();
		return new Dimension(width + panelComponent.border.x + panelComponent.border.width, y + panelComponent.border.height);
	}
}
