// Stand-in for SpringView's footer base class (com.liaoinstan.springview), which no registry serves.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter implements SpringView.DragHander {
}
