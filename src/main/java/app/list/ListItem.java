/*
 * Base class for list rows. Each constructed item records its view type and puts into a static
 * map, shared by all subclasses, the factory that builds a view holder for that type; the adapter
 * looks the factory up when RecyclerView asks for a new holder.
 */
package app.list;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem {
	public static final Companion Companion2;
	public static final Map viewTypeFactories;
	public final int viewType;

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final Function2 getFactory(int viewType) {
			Object o = getFactories().get(viewType);
			if (o == null) {
				throw new IllegalStateException("Unknown view type - " + viewType);
			} else {
				return (Function2) o;
			}
		}
	}

	public static final Map getFactories() {
		return viewTypeFactories;
	}

	public ListItem(int viewType, Function2 factory) {
		this.viewType = viewType;
		// Runs on every construction, and put replaces any earlier factory stored for the same
		// type.
		viewTypeFactories.put(viewType, factory);
	}

	public final int getViewType() {
		return viewType;
	}

	static {
		Companion2 = new Companion(null);
		viewTypeFactories = new LinkedHashMap();
	}
}
