package com.norsavia.customer.entity;

/** Legacy registration reply (wx app_user_reg). */
public class RegisterEntity {
}
