package com.dorrilor.zgtt.db.entity;

/** Marks the table of one search history (see JkdDBManager.isTabExist). */
public class Tab_Search_History_SG {
}
