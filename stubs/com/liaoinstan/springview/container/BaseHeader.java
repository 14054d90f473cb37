// Stand-in for SpringView's header base class (com.liaoinstan.springview), which no registry serves.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
}
