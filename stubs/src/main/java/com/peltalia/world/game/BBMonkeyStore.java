// Stand-in for the billing service. Opening succeeds and marks the requested products valid and
// not owned; a purchase answers unpaid and nothing is owned, unless a test sets buyResult or
// ownedIds first. Each operation finishes at once; c_MonkeyStore picks up the result on its next poll.
package com.peltalia.world.game;

class BBMonkeyStore{
	/** The answer to a purchase: 0 paid, anything else a failure. */
	static int buyResult=-1;
	/** Ids the service reports as owned when asked for owned products. */
	static String[] ownedIds=new String[0];

	BBProduct[] products=new BBProduct[0];
	int result=-1;

	void OpenStoreAsync(BBProduct[] products){
		this.products=products;
		for(BBProduct p:products){
			p.valid=true;
			p.owned=false;
			// The service has no listing of its own, so a product's title is its id.
			p.title=p.identifier;
		}
		result=0;
	}

	void BuyProductAsync(BBProduct product){
		result=buyResult;
	}

	void GetOwnedProductsAsync(){
		for(BBProduct p:products){
			for(String id:ownedIds){
				if(id.equals(p.identifier)) p.owned=true;
			}
		}
		result=0;
	}

	boolean IsRunning(){
		return false;
	}

	int GetResult(){
		return result;
	}
}
