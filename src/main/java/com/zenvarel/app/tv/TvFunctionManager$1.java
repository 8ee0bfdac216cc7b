/*
 * HashMap subclass with no members, used by TvFunctionManager's static table.
 */
package com.zenvarel.app.tv;

import java.util.HashMap;

public final class TvFunctionManager$1 extends HashMap {
}
