package com.dorrilor.zgtt.widget.circleprogressview;

public class FloatCircleProgressContr {
}
