package com.dorrilor.zgtt.widget.dialog;

public class CancleTipShareDialog {
}
