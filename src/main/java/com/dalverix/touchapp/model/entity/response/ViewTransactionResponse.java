/*
 * Wraps a list of TransactionDetail entries in a package-private ArrayList field, so same-package
 * code can reach it without the getter.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.fees.TransactionDetail;

import java.util.ArrayList;

public class ViewTransactionResponse extends BaseResponse {

    ArrayList<TransactionDetail> transactionData;

    public ArrayList<TransactionDetail> getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(ArrayList<TransactionDetail> transactionData) {
        this.transactionData = transactionData;
    }
}
