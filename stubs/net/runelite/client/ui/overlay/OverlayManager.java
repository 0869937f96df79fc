// Stand-in for the client's OverlayManager: the overlays the host draws each frame.
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;

@Singleton
public class OverlayManager
{
	private final List<OverlayPanel> overlays = new ArrayList<>();

	public List<OverlayPanel> getOverlays()
	{
		return overlays;
	}

	public void add(OverlayPanel overlay)
	{
		overlays.add(overlay);
	}

	public void remove(OverlayPanel overlay)
	{
		overlays.remove(overlay);
	}

	/** The host's frame: draws every overlay; one that throws is logged and the others are still drawn. */
	public void render(Graphics2D graphics)
	{
		for (OverlayPanel overlay : overlays)
		{
			try
			{
				overlay.render(graphics);
			}
			catch (RuntimeException e)
			{
				System.err.println("Overlay " + overlay.getClass().getSimpleName() + " threw " + e);
			}
		}
	}
}
