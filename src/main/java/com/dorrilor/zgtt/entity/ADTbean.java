package com.dorrilor.zgtt.entity;

/** An event the account-removal screens subscribe to; it carries nothing they read. */
public class ADTbean {
}
