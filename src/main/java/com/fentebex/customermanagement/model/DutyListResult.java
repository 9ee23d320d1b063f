/*
 * Holds a list of Duty records under the code and msg wrapper; each has a name, an address, bank
 * details and contact numbers. Duty is Serializable and exposes its private fields through getters
 * only, with no setters.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class DutyListResult {

    public int code;
    public String msg;
    public List<DutyListResult.Duty> data;

    public static class Duty implements Serializable {

        private String address;
        private String autograph;
        private String bank;
        private String bank_number;
        /**
         * duty_id is the only int field, and it reads 0 when unset.
         */
        private int duty_id;
        private String fax;
        private String name;
        private String number;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getBank() {
            return bank;
        }

        public String getBank_number() {
            return bank_number;
        }

        public int getDuty_id() {
            return duty_id;
        }

        public String getFax() {
            return fax;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getPhone() {
            return phone;
        }
    }
}
