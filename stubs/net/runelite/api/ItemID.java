// Stand-in for the client's ItemID: the item ids used, at the client library's values.
package net.runelite.api;

public final class ItemID
{
	public static final int PRAYER_POTION4 = 2434;
	public static final int PRAYER_POTION3 = 139;
	public static final int PRAYER_POTION2 = 141;
	public static final int PRAYER_POTION1 = 143;
	public static final int SUPER_RESTORE4 = 3024;
	public static final int SUPER_RESTORE3 = 3026;
	public static final int SUPER_RESTORE2 = 3028;
	public static final int SUPER_RESTORE1 = 3030;
	public static final int DARKLIGHT = 6746;
	public static final int BANDOS_GODSWORD = 11804;
	public static final int DRAGON_WARHAMMER = 13576;
	public static final int ARCLIGHT = 19675;
}
