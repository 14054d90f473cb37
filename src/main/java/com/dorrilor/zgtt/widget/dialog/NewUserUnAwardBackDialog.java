package com.dorrilor.zgtt.widget.dialog;

public class NewUserUnAwardBackDialog {
}
