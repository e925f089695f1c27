/*
 * Event carrying the Product list from a successful ProductsGet, stored and returned by reference
 * without copying.
 */
package africa.roam.horizontal.jobqueue.products;

import africa.roam.horizontal.objects.product.Product;

import java.util.ArrayList;

public class ProductsGetFinished
{
    private ArrayList<Product> products;

    public ProductsGetFinished(ArrayList<Product> products)
    {
        this.products = products;
    }

    public ArrayList<Product> getProducts() {return products;}

    @Override
    public String toString()
    {
        // The label reads mProducts. An empty list prints ProductsGetFinished{mProducts=[]}, and a
        // null list prints mProducts=null.
        return "ProductsGetFinished{" +
                "mProducts=" + products +
                '}';
    }
}
