package com.rallavel.main.gui.custom.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * FlowLayout whose preferred size is the wrapped one: components run left to right in as many
 * columns as the width of the parent (a scroll pane's viewport) holds, wrapping into new rows, so
 * the parent scrolls vertically. Align and gaps are those of FlowLayout.
 */
@SuppressWarnings("serial")
public class ColumnVerticalWrapLayout extends FlowLayout {

	public ColumnVerticalWrapLayout(int align, int hgap, int vgap) {
		super(align, hgap, vgap);
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		return layoutSize(target, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container target) {
		return layoutSize(target, false);
	}

	/**
	 * Wraps the rows as layoutContainer does, at the width of the parent, or unbounded while that
	 * width is not known yet.
	 */
	private Dimension layoutSize(Container target, boolean preferred) {
		synchronized (target.getTreeLock()) {
			Container parent = target.getParent();
			int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() : Integer.MAX_VALUE;
			Insets insets = target.getInsets();
			int horizontalSpace = insets.left + insets.right + getHgap() * 2;
			int maxWidth = width - horizontalSpace;
			int widest = 0, height = 0, rowWidth = 0, rowHeight = 0;
			for (Component comp : target.getComponents()) {
				if (!comp.isVisible()) {
					continue;
				}
				Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
				if (rowWidth > 0 && rowWidth + getHgap() + d.width > maxWidth) {
					widest = Math.max(widest, rowWidth);
					height += rowHeight + getVgap();
					rowWidth = 0;
					rowHeight = 0;
				}
				rowWidth += (rowWidth > 0 ? getHgap() : 0) + d.width;
				rowHeight = Math.max(rowHeight, d.height);
			}
			widest = Math.max(widest, rowWidth);
			height += rowHeight;
			return new Dimension(widest + horizontalSpace, height + insets.top + insets.bottom + getVgap() * 2);
		}
	}
}
