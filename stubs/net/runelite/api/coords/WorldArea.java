// Stand-in for the client's WorldArea: a rectangle of tiles from its south-west corner.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

public record WorldArea(int x, int y, int width, int height, int plane)
{
	public boolean contains(WorldPoint point)
	{
		return point.plane() == plane && point.x() >= x && point.x() < x + width && point.y() >= y && point.y() < y + height;
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> points = new ArrayList<>();
		for (int dx = 0; dx < width; dx++)
		{
			for (int dy = 0; dy < height; dy++)
			{
				points.add(new WorldPoint(x + dx, y + dy, plane));
			}
		}
		return points;
	}
}
