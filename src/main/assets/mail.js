<script>
// The mail page's helpers for EmailDetailActivity: the cid: sources of its images, and an image's source
// replaced by its saved inline data ({"URLKey": "cid:...", "InlineDataKey": "data:..."}).
function findCIDImageURL() {
    var urls = [];
    var images = document.getElementsByTagName("img");
    for (var i = 0; i < images.length; i++) {
        urls.push(images[i].getAttribute("src") || "");
    }
    return urls;
}

function replaceImageSrc(json) {
    var inline = JSON.parse(json);
    var images = document.getElementsByTagName("img");
    for (var i = 0; i < images.length; i++) {
        if (images[i].getAttribute("src") === inline.URLKey) {
            images[i].src = inline.InlineDataKey;
        }
    }
}
</script>
