package com.zendatix.chehei.models;

/**
 * Points waiting on the home page for the user to collect (Gson, from data.pointToReceive): name
 * what they were earned for, amount how many; id and source go back in the ReceivePoint request.
 */
public class PointToReceiveBean {

    private int id;
    private String source;
    private String name;
    /**
     * amount is text while id is an int, both as the reply writes them.
     */
    private String amount;

    public int getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
