package pl.com.ralmetra.centauros.productAvailability.views
