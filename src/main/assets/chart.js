// Plain line chart shared by the chart pages. reqListener(data) draws every series object in data
// (any member holding a "data" array, also one level down) against data.config.labels or
// data.labels, using the borderColor each series carries and the page colours in data.colors.
var chartData = null, hiddenSeries = -1, pad = 24;

function seriesOf(o, out) {
    for (var k in o) {
        var v = o[k];
        if (v && typeof v === 'object' && !Array.isArray(v) && k !== 'config' && k !== 'colors') {
            if (Array.isArray(v.data)) out.push(v); else seriesOf(v, out);
        }
    }
    return out;
}

function labelsOf(d) {
    return (d.config && d.config.labels) || d.labels || [];
}

function draw() {
    var c = document.getElementById('chart'), g = c.getContext('2d');
    c.width = window.innerWidth; c.height = window.innerHeight;
    g.clearRect(0, 0, c.width, c.height);
    if (!chartData) return;
    var colors = chartData.colors || {}, labels = labelsOf(chartData), list = seriesOf(chartData, []);
    var max = 0;
    list.forEach(function (s) { s.data.forEach(function (v) { if (v != null && +v > max) max = +v; }); });
    if (max <= 0) max = 1;
    var n = Math.max(labels.length, 1), w = c.width - 2 * pad, h = c.height - 2 * pad;
    g.strokeStyle = colors.grid_color || '#ccc'; g.strokeRect(pad, pad, w, h);
    g.fillStyle = colors.text_color || '#666'; g.font = '10px sans-serif';
    g.fillText(String(max), 2, pad - 4);
    if (labels.length) {
        g.fillText(String(labels[0]), pad, c.height - 6);
        g.fillText(String(labels[labels.length - 1]), pad + w - 40, c.height - 6);
    }
    list.forEach(function (s, i) {
        g.fillStyle = s.borderColor || '#3377cc';
        if (s.label) g.fillText(String(s.label) + (i === hiddenSeries ? ' (off)' : ''), pad + i * w / list.length, 12);
        if (i === hiddenSeries) return;
        g.strokeStyle = s.borderColor || '#3377cc'; g.beginPath();
        var on = false;
        s.data.forEach(function (v, j) {
            if (v == null) { on = false; return; }
            var x = pad + (n > 1 ? j * w / (n - 1) : 0), y = pad + h - (+v) * h / max;
            if (on) g.lineTo(x, y); else g.moveTo(x, y);
            on = true;
        });
        g.stroke();
    });
}

// Index of the label nearest to a tap at x.
function indexAt(x) {
    var n = chartData ? labelsOf(chartData).length : 0, w = window.innerWidth - 2 * pad;
    if (n < 2) return 0;
    return Math.max(0, Math.min(n - 1, Math.round((x - pad) * (n - 1) / w)));
}

// Index of the legend entry (drawn across the top band) at x.
function legendAt(x) {
    var n = chartData ? seriesOf(chartData, []).length : 0, w = window.innerWidth - 2 * pad;
    return n ? Math.max(0, Math.min(n - 1, Math.floor((x - pad) * n / w))) : -1;
}

function reqListener(data) { chartData = data; draw(); return true; }

// Hides the series at index count (a negative count shows all) and redraws.
function onLegendEvent(count) { hiddenSeries = count; draw(); return count; }

window.addEventListener('resize', draw);
