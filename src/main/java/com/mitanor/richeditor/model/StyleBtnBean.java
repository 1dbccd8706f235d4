package com.mitanor.richeditor.model;

public class StyleBtnBean {
}
